/*
 * Holds one keyframe animation per transform property (anchor point, position, scale, rotation,
 * skew, skew angle and three opacities), built from an AnimatableTransform, and turns their
 * current values into an android Matrix. The owner hands the animations to a layer with
 * addAnimationsToLayer and subscribes with addUpdateListener, so changes reach one listener;
 * getMatrix or getMatrixAtProgress then read the current values and rebuild the shared matrix
 * field from scratch. applyValueCallback lets a caller override a property, and for some
 * properties it creates an animation where there was none. Absent properties stay null and are
 * skipped, and both getters return the same Matrix instance, so a caller that keeps it must copy
 * it before the next call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public final class AnimatedTransform {
    /**
     * Reused by both getters; each call resets it first, so nothing carries over between calls.
     */
    public final Matrix matrix;
    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    public BaseKeyframeAnimation<?, Float> endOpacity;
    public BaseKeyframeAnimation<Integer, Integer> opacity;
    public FloatKeyframeAnimation skew;
    public BaseKeyframeAnimation<?, Float> startOpacity;
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    public FloatKeyframeAnimation skewAngle;
    /**
     * Scratch values for the three skew matrices, allocated together with tempMatrix1 to
     * tempMatrix3 only when a skew animation exists.
     */
    public final float[] matrixValues;
    public BaseKeyframeAnimation<Float, Float> rotation;
    public final Matrix tempMatrix1;
    public final Matrix tempMatrix2;
    public final Matrix tempMatrix3;
    public BaseKeyframeAnimation<?, PointF> position;

    public AnimatedTransform(AnimatableTransform transform) {
        this.matrix = new Matrix();
        AnimatablePointValue anchorPoint = transform.anchorPoint;
        this.anchorPoint = anchorPoint == null ? null : anchorPoint.createAnimation();
        AnimatableValue<PointF, PointF> position = transform.position;
        this.position = position == null ? null : position.createAnimation();
        AnimatableScaleValue scale = transform.scale;
        this.scale = scale == null ? null : scale.createAnimation();
        AnimatableFloatValue rotation = transform.rotation;
        this.rotation = rotation == null ? null : rotation.createAnimation();
        AnimatableFloatValue skew = transform.skew;
        this.skew = skew == null ? null : ((FloatKeyframeAnimation) skew.createAnimation());
        // getMatrix reaches these scratch objects only under the same skew != null check, and
        // applyValueCallback touches skew only when it already exists, so a null skew never meets
        // null scratch matrices.
        if (this.skew != null) {
            this.tempMatrix1 = new Matrix();
            this.tempMatrix2 = new Matrix();
            this.tempMatrix3 = new Matrix();
            this.matrixValues = new float[9];
        } else {
            this.tempMatrix1 = null;
            this.tempMatrix2 = null;
            this.tempMatrix3 = null;
            this.matrixValues = null;
        }
        AnimatableFloatValue skewAngle = transform.skewAngle;
        this.skewAngle = skewAngle == null ? null : (FloatKeyframeAnimation) skewAngle.createAnimation();
        AnimatableIntegerValue opacity = transform.opacity;
        // With no opacity in the source the field keeps its default null.
        if (opacity != null) {
            this.opacity = opacity.createAnimation();
        }
        AnimatableFloatValue startOpacity2 = transform.startOpacity;
        if (startOpacity2 != null) {
            this.startOpacity = startOpacity2.createAnimation();
        } else {
            this.startOpacity = null;
        }
        AnimatableFloatValue endOpacity2 = transform.endOpacity;
        if (endOpacity2 != null) {
            this.endOpacity = endOpacity2.createAnimation();
        } else {
            this.endOpacity = null;
        }
    }

    /**
     * All nine animations are handed to the layer in this order, null ones included, with no check
     * here, unlike addUpdateListener.
     */
    public final void addAnimationsToLayer(BaseLayer baseLayer) {
        baseLayer.addAnimation(this.opacity);
        baseLayer.addAnimation(this.startOpacity);
        baseLayer.addAnimation(this.endOpacity);
        baseLayer.addAnimation(this.anchorPoint);
        baseLayer.addAnimation(this.position);
        baseLayer.addAnimation(this.scale);
        baseLayer.addAnimation(this.rotation);
        baseLayer.addAnimation(this.skew);
        baseLayer.addAnimation(this.skewAngle);
    }

    /**
     * The same listener goes on every animation that exists, so a change to any property reaches
     * one place.
     */
    public final void addUpdateListener(BaseKeyframeAnimation.AnimationListener listener) {
        BaseKeyframeAnimation<Integer, Integer> opacity = this.opacity;
        if (opacity != null) {
            opacity.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<?, Float> startOpacity = this.startOpacity;
        if (startOpacity != null) {
            startOpacity.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<?, Float> endOpacity = this.endOpacity;
        if (endOpacity != null) {
            endOpacity.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<PointF, PointF> anchorPoint = this.anchorPoint;
        if (anchorPoint != null) {
            anchorPoint.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<?, PointF> position = this.position;
        if (position != null) {
            position.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<ScaleXY, ScaleXY> scale = this.scale;
        if (scale != null) {
            scale.addUpdateListener(listener);
        }
        BaseKeyframeAnimation<Float, Float> rotation = this.rotation;
        if (rotation != null) {
            rotation.addUpdateListener(listener);
        }
        BaseKeyframeAnimation skew = this.skew;
        if (skew != null) {
            skew.addUpdateListener(listener);
        }
        BaseKeyframeAnimation skewAngle = this.skewAngle;
        if (skewAngle != null) {
            skewAngle.addUpdateListener(listener);
        }
    }

    /**
     * obj is matched by identity against AnimatableProperty constants, and true means the callback
     * was taken. Anchor point, position, scale, rotation and opacity get a ValueCallbackAnimation
     * when they had no animation, starting from the origin, a new ScaleXY, 0 degrees or opacity
     * 100. Start and end opacity, skew and skew angle are handled only if their animation already
     * exists; otherwise the method returns false.
     */
    public final boolean applyValueCallback(ValueCallback callback, Object obj) {
        if (obj == AnimatableProperty.TRANSFORM_ANCHOR_POINT) {
            BaseKeyframeAnimation<PointF, PointF> anchorPoint = this.anchorPoint;
            if (anchorPoint == null) {
                this.anchorPoint = new ValueCallbackAnimation(callback, new PointF());
                return true;
            }
            anchorPoint.setValueCallback(callback);
            return true;
        } else if (obj == AnimatableProperty.TRANSFORM_POSITION) {
            BaseKeyframeAnimation<?, PointF> position = this.position;
            if (position == null) {
                this.position = new ValueCallbackAnimation(callback, new PointF());
                return true;
            }
            position.setValueCallback(callback);
            return true;
        } else {
            // X and Y callbacks only apply when position is a SplitPositionAnimation. The old
            // callback is detached before the new one is linked, so a callback points at most one
            // animation; a null callback just clears the slot.
            if (obj == AnimatableProperty.TRANSFORM_POSITION_X && (this.position instanceof SplitPositionAnimation)) {
                BaseKeyframeAnimation<?, PointF> positionAnimation = this.position;
                SplitPositionAnimation position2 = (SplitPositionAnimation) positionAnimation;
                ValueCallback previousCallback = position2.xValueCallback;
                if (previousCallback != null) {
                    previousCallback.animation = null;
                }
                position2.xValueCallback = callback;
                if (callback != null) {
                    callback.animation = position2;
                }
                return true;
            } else if (obj == AnimatableProperty.TRANSFORM_POSITION_Y && (this.position instanceof SplitPositionAnimation)) {
                BaseKeyframeAnimation<?, PointF> positionAnimation = this.position;
                SplitPositionAnimation position3 = (SplitPositionAnimation) positionAnimation;
                ValueCallback previousCallback = position3.yValueCallback;
                if (previousCallback != null) {
                    previousCallback.animation = null;
                }
                position3.yValueCallback = callback;
                if (callback != null) {
                    callback.animation = position3;
                }
                return true;
            } else if (obj == AnimatableProperty.TRANSFORM_SCALE) {
                BaseKeyframeAnimation<ScaleXY, ScaleXY> scale = this.scale;
                if (scale == null) {
                    this.scale = new ValueCallbackAnimation(callback, new ScaleXY());
                    return true;
                }
                scale.setValueCallback(callback);
                return true;
            } else if (obj == AnimatableProperty.TRANSFORM_ROTATION) {
                BaseKeyframeAnimation<Float, Float> rotation = this.rotation;
                if (rotation == null) {
                    this.rotation = new ValueCallbackAnimation(callback, 0.0f);
                    return true;
                }
                rotation.setValueCallback(callback);
                return true;
            } else if (obj == AnimatableProperty.OPACITY) {
                BaseKeyframeAnimation<Integer, Integer> opacity = this.opacity;
                if (opacity == null) {
                    this.opacity = new ValueCallbackAnimation(callback, Integer.valueOf(100));
                    return true;
                }
                opacity.setValueCallback(callback);
                return true;
            } else if (obj == AnimatableProperty.TRANSFORM_START_OPACITY && this.startOpacity != null) {
                BaseKeyframeAnimation<?, Float> startOpacity = this.startOpacity;
                if (startOpacity == null) {
                    this.startOpacity = new ValueCallbackAnimation(callback, Integer.valueOf(100));
                    return true;
                }
                startOpacity.setValueCallback(callback);
                return true;
            } else if (obj == AnimatableProperty.TRANSFORM_END_OPACITY && this.endOpacity != null) {
                BaseKeyframeAnimation<?, Float> endOpacity = this.endOpacity;
                if (endOpacity == null) {
                    this.endOpacity = new ValueCallbackAnimation(callback, Integer.valueOf(100));
                    return true;
                }
                endOpacity.setValueCallback(callback);
                return true;
            } else if (obj == AnimatableProperty.TRANSFORM_SKEW && this.skew != null) {
                FloatKeyframeAnimation skew = this.skew;
                if (skew == null) {
                    this.skew = new FloatKeyframeAnimation(Collections.singletonList(new KeyframePair(Float.valueOf(0.0f))));
                }
                this.skew.setValueCallback(callback);
                return true;
            } else if (obj != AnimatableProperty.TRANSFORM_SKEW_ANGLE || this.skewAngle == null) {
                return false;
            } else {
                FloatKeyframeAnimation skewAngle = this.skewAngle;
                if (skewAngle == null) {
                    this.skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new KeyframePair(Float.valueOf(0.0f))));
                }
                this.skewAngle.setValueCallback(callback);
                return true;
            }
        }
    }

    /**
     * Builds position · rotation · skew · scale · translate(-anchor) with pre-operations, so a
     * point is first shifted by the negated anchor, then scaled, skewed, rotated and finally moved
     * to the position. Each step is skipped when it is the identity: zero offset, zero angle or
     * unit scale.
     */
    public final Matrix getMatrix() {
        float f;
        Matrix matrix = this.matrix;
        matrix.reset();
        BaseKeyframeAnimation<?, PointF> position = this.position;
        if (position != null) {
            PointF positionValue = position.getValue();
            float x = positionValue.x;
            if (x != 0.0f || positionValue.y != 0.0f) {
                matrix.preTranslate(x, positionValue.y);
            }
        }
        BaseKeyframeAnimation<Float, Float> rotation = this.rotation;
        if (rotation != null) {
            // After applyValueCallback the rotation can be a ValueCallbackAnimation, not a
            // FloatKeyframeAnimation, so its boxed value is read instead of using the cast.
            if (rotation instanceof ValueCallbackAnimation) {
                f = rotation.getValue().floatValue();
            } else {
                f = ((FloatKeyframeAnimation) rotation).getFloatValue();
            }
            if (f != 0.0f) {
                matrix.preRotate(f);
            }
        }
        // The skew is built as inverse-rotation · shear · rotation, with angle 90 minus the skew
        // angle; without a skew angle this is 90 degrees (cos 0, sin 1). Traced with skew angle 0
        // and skew 45 (tan 1): the product is [[1, -1], [0, 1]], so x' = x - y, a horizontal
        // shear.
        if (this.skew != null) {
            FloatKeyframeAnimation angleAnimation = this.skewAngle;
            float cos;
            if (angleAnimation == null) {
                cos = 0.0f;
            } else {
                float negatedAngle = -angleAnimation.getFloatValue();
                float angle = 90.0f + negatedAngle;
                cos = (float) Math.cos(Math.toRadians(angle));
            }
            FloatKeyframeAnimation angleAnimation2 = this.skewAngle;
            float sin;
            if (angleAnimation2 == null) {
                sin = 1.0f;
            } else {
                float angle2 = 90.0f + -angleAnimation2.getFloatValue();
                sin = (float) Math.sin(Math.toRadians(angle2));
            }
            float tan = (float) Math.tan(Math.toRadians(((double) this.skew.getFloatValue())));
            // One array is zeroed and refilled for each of the three matrices; setValues copies
            // the values in, so reuse does not alter the matrices already set.
            for (int i = 0; i < 9; i++) {
                this.matrixValues[i] = 0.0f;
            }
            float[] rotationValues = this.matrixValues;
            rotationValues[0] = cos;
            rotationValues[1] = sin;
            rotationValues[3] = -sin;
            rotationValues[4] = cos;
            rotationValues[8] = 1.0f;
            Matrix rotationMatrix = this.tempMatrix1;
            rotationMatrix.setValues(rotationValues);
            for (int i2 = 0; i2 < 9; i2++) {
                this.matrixValues[i2] = 0.0f;
            }
            float[] skewValues = this.matrixValues;
            skewValues[0] = 1.0f;
            // Index 3 is the y-skew slot in Matrix value order, so this shears y by tan times x
            // before the rotations turn it into the skew direction.
            skewValues[3] = tan;
            skewValues[4] = 1.0f;
            skewValues[8] = 1.0f;
            Matrix skewMatrix = this.tempMatrix2;
            skewMatrix.setValues(skewValues);
            for (int i3 = 0; i3 < 9; i3++) {
                this.matrixValues[i3] = 0.0f;
            }
            float[] inverseRotationValues = this.matrixValues;
            inverseRotationValues[0] = cos;
            inverseRotationValues[1] = -sin;
            inverseRotationValues[3] = sin;
            inverseRotationValues[4] = cos;
            inverseRotationValues[8] = 1.0f;
            Matrix inverseRotationMatrix = this.tempMatrix3;
            inverseRotationMatrix.setValues(inverseRotationValues);
            // skewMatrix becomes shear · rotation, then the third matrix becomes inverse · shear ·
            // rotation, and that product is appended to the result.
            skewMatrix.preConcat(rotationMatrix);
            inverseRotationMatrix.preConcat(skewMatrix);
            matrix.preConcat(inverseRotationMatrix);
        }
        // Unit scale on both axes is skipped, so a default ScaleXY leaves the matrix unchanged
        // only if it is 1 on both axes.
        BaseKeyframeAnimation<ScaleXY, ScaleXY> scale = this.scale;
        if (scale != null) {
            ScaleXY scaleValue = scale.getValue();
            float scaleX = scaleValue.scaleX;
            if (scaleX != 1.0f || scaleValue.scaleY != 1.0f) {
                matrix.preScale(scaleX, scaleValue.scaleY);
            }
        }
        // Applied last with pre, so it acts first on a point: the anchor is moved to the origin
        // before scale, skew and rotation.
        BaseKeyframeAnimation<PointF, PointF> anchorPoint = this.anchorPoint;
        if (anchorPoint != null) {
            PointF anchorValue = anchorPoint.getValue();
            float anchorX = anchorValue.x;
            if (anchorX != 0.0f || anchorValue.y != 0.0f) {
                matrix.preTranslate(-anchorX, -anchorValue.y);
            }
        }
        return matrix;
    }

    /**
     * Moves from the identity toward the full transform by fraction f: position is multiplied by
     * f, scale is raised to the power f, and rotation is multiplied by f about the anchor point,
     * or about the origin if there is none. For example, scale 4 at f 0.5 gives 2, and f 0 gives
     * the identity. Skew and the anchor translation are not applied, and rotation is read through
     * getValue().
     */
    public final Matrix getMatrixAtProgress(float f) {
        ScaleXY scaleValue;
        BaseKeyframeAnimation<?, PointF> position = this.position;
        PointF pointF = null;
        PointF positionValue = position == null ? null : position.getValue();
        BaseKeyframeAnimation<ScaleXY, ScaleXY> scale = this.scale;
        if (scale == null) {
            scaleValue = null;
        } else {
            scaleValue = scale.getValue();
        }
        Matrix matrix = this.matrix;
        matrix.reset();
        if (positionValue != null) {
            matrix.preTranslate(positionValue.x * f, positionValue.y * f);
        }
        if (scaleValue != null) {
            double d = (double)f;
            matrix.preScale((float)Math.pow((double)scaleValue.scaleX, d), (float)Math.pow((double)scaleValue.scaleY, d));
        }
        BaseKeyframeAnimation<Float, Float> rotation = this.rotation;
        if (rotation != null) {
            float floatValue = rotation.getValue().floatValue();
            BaseKeyframeAnimation<PointF, PointF> anchorPoint = this.anchorPoint;
            if (anchorPoint != null) {
                pointF = anchorPoint.getValue();
            }
            matrix.preRotate(floatValue * f, pointF == null ? 0.0f : pointF.x, pointF == null ? 0.0f : pointF.y);
        }
        return matrix;
    }
}
