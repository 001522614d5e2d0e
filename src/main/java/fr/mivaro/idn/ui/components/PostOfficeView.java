/*
 * Shows one post office: its formatted name, its distance, its full address, an opening status
 * tinted with a colour that depends on the status, and a list of opening hours in a RecyclerView.
 * applyStyle inflates and binds the layout and attaches an adapter. setPostOffice then fills every
 * view from a PostOffice and rebuilds the adapter's rows. Each row comes from collapsing a run of
 * consecutive days with identical display hours into one labelled interval. setPostOffice needs
 * binding and openingHoursAdapter, so it only works after applyStyle.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fr.mivaro.idn.core.entities.PostOffice;

import unnamed.ErrorFactory;
import unnamed.OpeningHoursView;
import unnamed.OpeningStatusColors;
import unnamed.PostOfficeViewBinding;
import unnamed.StyleableView;
import unnamed.ViewFinder;

public class PostOfficeView extends StyleableView {
    /**
     * Holds the last value passed to setPostOffice and is returned by getPostOffice; it is null
     * until then.
     */
    public PostOffice postOffice;

    /**
     * Created in applyStyle and given a new row list by each setPostOffice call.
     */
    public OpeningHoursAdapter openingHoursAdapter;

    public PostOfficeViewBinding binding;

    public PostOfficeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(2131558479, this, false);
        // Eleven lookups run in order, with missingId updated before each one. Three of the IDs
        // are only checked for presence and never stored in the binding, yet a missing one still
        // aborts inflation.
        int missingId = 2131361799;
        ImageButton button = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361799);
        if (button != null) {
            missingId = 2131362334;
            ImageView statusIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362334);
            if (statusIcon != null) {
                missingId = 2131362444;
                Message message = (Message) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362444);
                if (message != null) {
                    missingId = 2131362590;
                    RecyclerView openingHoursList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362590);
                    if (openingHoursList != null) {
                        missingId = 2131362810;
                        TextView address = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362810);
                        if (address != null) {
                            missingId = 2131362811;
                            if ((TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362811) != null) {
                                missingId = 2131362819;
                                TextView distance = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362819);
                                if (distance != null) {
                                    missingId = 2131362829;
                                    TextView openingStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362829);
                                    if (openingStatus != null) {
                                        missingId = 2131362830;
                                        if ((TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362830) != null) {
                                            missingId = 2131362832;
                                            TitleTextView name = (TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362832);
                                            if (name != null) {
                                                missingId = 2131362863;
                                                if (androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362863) != null) {
                                                    // The root must be a NestedScrollView; the opening
                                                    // hours list sits inside it.
                                                    NestedScrollView root = (NestedScrollView) view;
                                                    binding = new PostOfficeViewBinding(root, button, statusIcon, message,
                                                            openingHoursList, address, distance, openingStatus, name);

                                                    addView(root);

                                                    openingHoursAdapter = new OpeningHoursAdapter();
                                                    // Rows are stacked vertically. Nested scrolling is
                                                    // turned off so the list does not take part in
                                                    // nested scrolls with the NestedScrollView root that
                                                    // contains it.
                                                    binding.openingHoursList.setLayoutManager(new LinearLayoutManager(context));
                                                    binding.openingHoursList.setAdapter(openingHoursAdapter);
                                                    binding.openingHoursList.setNestedScrollingEnabled(false);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public void setPostOffice(PostOffice postOffice) {
        this.postOffice = postOffice;

        // postOffice must be non-null, and so must its openingDays list used further down.
        binding.name.setText(ErrorFactory.formatName(postOffice.name));
        binding.distance.setText(postOffice.getDistanceText());
        binding.address.setText(postOffice.getFullAddress());

        // The same colour tints the status icon and, through the span below, the status text, so
        // the two always match.
        int color = OpeningStatusColors.getColor(postOffice.getOpeningStatus(), getContext());
        binding.statusIcon.setColorFilter(color);

        // The span runs from 0 to the text's full length. SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
        // growing onto text inserted at either edge.
        SpannableString spannableString = new SpannableString(postOffice.getOpeningStatus().getValue());
        spannableString.setSpan(
            new ForegroundColorSpan(color),
            0,
            postOffice.getOpeningStatus().getValue().length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        binding.openingStatus.setText(spannableString);

        OpeningHoursAdapter adapter = this.openingHoursAdapter;
        // A fresh list is built on every call and then swapped into the adapter, so rows from a
        // previous post office never linger.
        ArrayList<Pair<String, String>> openingHours = new ArrayList<>();
        List<PostOffice.OpeningDay> openingDays = postOffice.openingDays;
        // Consecutive days sharing the same hours are grouped into a "first - last" interval
        String openingDaysUnfinishedInterval = "";
        // Example with Mon and Tue at 9-12 and Wed at 14-18. At i=0 the run starts as "Mon" and
        // the equal hours append "-Tue". At i=1 Wed differs, so "Mon-Tue" is closed as ("Mon -
        // Tue", Tue's hours) and a new run starts at "Wed". At i=2, the last day, ("Wed", Wed's
        // hours) is added. An empty list skips the loop and produces no rows.
        for (int i = 0; i < openingDays.size(); i++) {
            // Seeding happens before the last-day check, so a one-day list still starts from that
            // day's name and yields a single row with no dash.
            if (i == 0) {
                openingDaysUnfinishedInterval = openingDays.get(0).name.value;
            }
            // The last day always closes the open run using its own hours, which equal those of
            // every day in the run.
            if (i == openingDays.size() - 1) {
                // Only the first and last names of a run are kept, so "Mon-Tue-Wed" becomes "Mon -
                // Wed". A single name has no dash and is used as it is.
                String[] splitedInterval = openingDaysUnfinishedInterval.split("-");
                String finishedInterval = splitedInterval.length > 1 ?
                        splitedInterval[0] + " - " + splitedInterval[splitedInterval.length - 1] :
                        splitedInterval[0];
                openingHours.add(new Pair<>(finishedInterval, openingDays.get(i).getDisplayHours()));
            } else {
                // Only neighbouring days are compared, so two days with equal hours separated by a
                // day with different hours end up in separate rows.
                if (openingDays.get(i).getDisplayHours().equals(openingDays.get(i + 1).getDisplayHours())) {
                    openingDaysUnfinishedInterval = openingDaysUnfinishedInterval.concat("-" + openingDays.get(i + 1).name.value);
                } else {
                    String[] splitedInterval = openingDaysUnfinishedInterval.split("-");
                    String finishedInterval = splitedInterval.length > 1 ?
                            splitedInterval[0] + " - " + splitedInterval[splitedInterval.length - 1] :
                            splitedInterval[0];
                    openingHours.add(new Pair<>(finishedInterval, openingDays.get(i).getDisplayHours()));
                    // The next day opens a new run. A later change of hours or the last-day branch
                    // will close it.
                    openingDaysUnfinishedInterval = openingDays.get(i + 1).name.value;
                }
            }
        }

        adapter.openingHours = openingHours;
        // Triggers a full rebind of the list because the whole row list was replaced.
        adapter.notifyDataSetChanged();
    }

    public static final class OpeningHoursAdapter extends RecyclerView.Adapter<OpeningHoursAdapter.OpeningHoursViewHolder> {
        public List<Pair<String, String>> openingHours;

        @Override
        public final OpeningHoursViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OpeningHoursViewHolder(new OpeningHoursView(parent.getContext()));
        }

        @Override
        public final void onBindViewHolder(OpeningHoursViewHolder holder, int position) {
            // openingHours is non-null here: getItemCount returns 0 while it is null, so no
            // position is bound before setPostOffice has run.
            Pair<String, String> openingHour = openingHours.get(position);

            holder.openingHoursView.setOpeningHours(openingHour);
        }

        @Override
        public final int getItemCount() {
            // Lets the adapter be attached in applyStyle before any data exists.
            if (openingHours == null) {
                return 0;
            }

            return openingHours.size();
        }

        public static final class OpeningHoursViewHolder extends RecyclerView.ViewHolder {
            public final OpeningHoursView openingHoursView;

            public OpeningHoursViewHolder(OpeningHoursView openingHoursView) {
                super(openingHoursView);
                this.openingHoursView = openingHoursView;
            }
        }
    }

    public PostOffice getPostOffice() {
        return postOffice;
    }
}
