/*
 * Lays out children left to right, or right to left when mirrored, and wraps them into rows when a
 * child would pass the available width, unless singleLine is set. onMeasure walks the visible
 * children and adds up rows to size the view within the parent's spec. onLayout repeats that walk
 * to place each child, counts rows, and tags each child with its row index. Both passes leave
 * itemSpacing between items and lineSpacing between rows; the two spacings come from the style
 * attributes read in the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public class FlowLayout extends ViewGroup {

   /**
    * Number of rows produced by the most recent onLayout; it is 0 when there are no children.
    */
   public int rowCount;
   public int lineSpacing;
   public int itemSpacing;
   public boolean singleLine = false;

   public FlowLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      if(this.getChildCount() == 0) {
         this.rowCount = 0;
         return;
      }

      this.rowCount = 1;
      WeakHashMap<View, ViewAnimatorState> viewStates = ViewUtils.viewStates;
      boolean isRtl = ((ViewUtils.LayoutDirectionHelper) null).getLayoutDirection(this) == 1;

      int paddingStart;
      if (isRtl) {
         paddingStart = this.getPaddingRight();
      } else {
         paddingStart = this.getPaddingLeft();
      }
      int paddingEnd;
      if (isRtl) {
         paddingEnd = this.getPaddingLeft();
      } else {
         paddingEnd = this.getPaddingRight();
      }
      // Holds the bottom of the last laid out child; a new row starts below it.
      int childBottom = this.getPaddingTop();
      // Farthest start-relative edge a child may reach before it wraps, measured from this view's
      // left edge.
      int maxStart = right - left - paddingEnd;
      int childStart = paddingStart;
      int childTop = childBottom;

      for(int i = 0; i < this.getChildCount(); ++i) {
         View child = this.getChildAt(i);
         // Gone children (visibility 8) get row tag -1 and take up no space.
         if(child.getVisibility() == 8) {
            child.setTag(2131362588, Integer.valueOf(-1));
         } else {
            LayoutParams layoutParams = child.getLayoutParams();
            int marginStart;
            int marginEnd;
            if(layoutParams instanceof MarginLayoutParams) {
               MarginLayoutParams params = (MarginLayoutParams)layoutParams;
               marginStart = MarginCompat.getMarginStart(params);
               marginEnd = MarginCompat.getMarginEnd(params);
            } else {
               marginEnd = 0;
               marginStart = 0;
            }

            int childEnd = child.getMeasuredWidth() + childStart + marginStart;
            // With maxStart 300, childStart 200, margin 0 and width 120, childEnd is 320, which is
            // past 300. The child therefore opens a new row at paddingStart, lineSpacing below the
            // previous child's bottom.
            if(!this.singleLine && childEnd > maxStart) {
               childTop = this.lineSpacing + childBottom;
               ++this.rowCount;
               childStart = paddingStart;
            }

            // The row tag is zero-based, so the first row is 0.
            child.setTag(2131362588, Integer.valueOf(this.rowCount - 1));
            int childLeft = childStart + marginStart;
            childEnd = child.getMeasuredWidth() + childLeft;
            childBottom = child.getMeasuredHeight() + childTop;
            // Mirrors the child about maxStart. With maxStart 300, childStart 0, marginStart 10
            // and width 50, the child spans 240 to 290.
            if(isRtl) {
               child.layout(maxStart - childEnd, childTop, maxStart - childStart - marginStart, childBottom);
            } else {
               child.layout(childLeft, childTop, childEnd, childBottom);
            }

            // Moves past the child's width, both margins and the item spacing, ready for the next
            // child.
            childStart += child.getMeasuredWidth() + marginStart + marginEnd + this.itemSpacing;
         }
      }
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int height = MeasureSpec.getSize(heightMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      // Only AT_MOST (MIN_VALUE) and EXACTLY (1073741824) cap the row width; UNSPECIFIED lets a
      // row grow without limit.
      int maxWidth = widthMode != Integer.MIN_VALUE && widthMode != 1073741824 ? Integer.MAX_VALUE : width;

      int childLeft = this.getPaddingLeft();
      int childBottom = this.getPaddingTop();
      int maxRight = maxWidth - this.getPaddingRight();
      int childTop = childBottom;
      int maxChildRight = 0;

      for(int i = 0; i < this.getChildCount(); ++i) {
         View child = this.getChildAt(i);
         if(child.getVisibility() != 8) {
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams layoutParams = child.getLayoutParams();
            int leftMargin;
            int rightMargin;
            if(layoutParams instanceof MarginLayoutParams) {
               MarginLayoutParams params = (MarginLayoutParams)layoutParams;
               leftMargin = params.leftMargin;
               rightMargin = params.rightMargin;
            } else {
               rightMargin = 0;
               leftMargin = 0;
            }

            // Measuring uses left and right margins and isSingleLine(), while onLayout uses start
            // and end margins and the singleLine field.
            if(child.getMeasuredWidth() + childLeft + leftMargin > maxRight && !this.isSingleLine()) {
               childLeft = this.getPaddingLeft();
               childTop = this.lineSpacing + childBottom;
            }

            int childRight = child.getMeasuredWidth() + childLeft + leftMargin;
            childBottom = child.getMeasuredHeight() + childTop;
            if(childRight > maxChildRight) {
               maxChildRight = childRight;
            }

            childLeft = child.getMeasuredWidth() + leftMargin + rightMargin + this.itemSpacing + childLeft;
            // The right margin is added only when the last child is visible, because gone children
            // skip this block.
            if(i == this.getChildCount() - 1) {
               maxChildRight += rightMargin;
            }
         }
      }

      int measuredWidth = this.getPaddingRight() + maxChildRight;
      int measuredHeight = this.getPaddingBottom() + childBottom;
      // AT_MOST clamps the content size to the spec, so content 500 under AT_MOST 400 gives 400.
      // EXACTLY keeps the spec size, and UNSPECIFIED takes the content size.
      if(widthMode != Integer.MIN_VALUE) {
         if(widthMode != 1073741824) {
            width = measuredWidth;
         }
      } else {
         width = Math.min(measuredWidth, width);
      }

      if(heightMode != Integer.MIN_VALUE) {
         if(heightMode != 1073741824) {
            height = measuredHeight;
         }
      } else {
         height = Math.min(measuredHeight, height);
      }

      this.setMeasuredDimension(width, height);
   }

   public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Attribute index 1 gives lineSpacing and index 0 gives itemSpacing; both default to 0 px.
      TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.FlowLayout, 0, 0);
      this.lineSpacing = array.getDimensionPixelSize(1, 0);
      this.itemSpacing = array.getDimensionPixelSize(0, 0);
      array.recycle();
   }

   public boolean isSingleLine() {
      return this.singleLine;
   }

   public int getItemSpacing() {
      return this.itemSpacing;
   }

   public int getLineSpacing() {
      return this.lineSpacing;
   }

   public int getRowCount() {
      return this.rowCount;
   }

   public void setItemSpacing(int itemSpacing) {
      this.itemSpacing = itemSpacing;
   }

   public void setLineSpacing(int lineSpacing) {
      this.lineSpacing = lineSpacing;
   }

   public void setSingleLine(boolean singleLine) {
      this.singleLine = singleLine;
   }

}
