/*
 * Builds styled text piece by piece on one SpannableStringBuilder, and styling calls apply to the
 * piece appended last. Each factory seeds a Builder with the first text. append and appendImage
 * record in lastStart where the new piece begins, and setRelativeSize or setForegroundColor span
 * from there to the end. So the order is append first, then style; two style calls stack on the
 * same piece. build and create return the builder's own text, which later calls still change.
 */
package app.core.impl.util;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;

import app.util.ResourceUtils;

/**
 * Builds span text: leading text, inline icons, appended parts, and size/colour for the part
 * appended last. Every form the code uses: {@code TextBuilder.create/from/of(s)} (also the former
 * SpanBuilder), then {@code addIcon/addImage/appendImage(res or Drawable)}, {@code append(x)},
 * {@code setRelativeSize(f)}, {@code setForegroundColor(c)}, and {@code build()} or {@code create()}.
 */
public class TextBuilder {

    public static Builder create(CharSequence text) {
        return new Builder(text);
    }

    public static Builder from(CharSequence text) {
        return new Builder(text);
    }

    public static Builder of(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder sb = new SpannableStringBuilder();
        private int lastStart;

        Builder(CharSequence text) {
            append(text);
        }

        public Builder append(Object part) {
            // A null part adds nothing but still moves lastStart to the end, so a following style
            // call finds an empty piece and is skipped.
            lastStart = sb.length();
            sb.append(part == null ? "" : String.valueOf(part));
            return this;
        }

        /** Inline drawable resource, sized to its intrinsic bounds. */
        public Builder appendImage(int resId) {
            Drawable drawable = ResourceUtils.getDrawable(resId);
            // An ImageSpan draws at its drawable's bounds, so empty bounds are filled in with the
            // intrinsic size; bounds the caller has already set are kept.
            if (drawable != null && drawable.getBounds().isEmpty()) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            return appendImage(drawable);
        }

        /** Inline drawable with the bounds it already has. */
        public Builder appendImage(Drawable drawable) {
            lastStart = sb.length();
            // One space stands in for the image; with a null drawable the space stays as plain
            // text.
            sb.append(" ");
            if (drawable != null) {
                sb.setSpan(new ImageSpan(drawable), lastStart, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public Builder addIcon(int resId) {
            return appendImage(resId);
        }

        public Builder addImage(int resId) {
            return appendImage(resId);
        }

        public Builder setRelativeSize(float proportion) {
            return span(new RelativeSizeSpan(proportion));
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        private Builder span(Object what) {
            // For example, create("Price ").append("99").setForegroundColor(c) colours only
            // characters 6 to 8, the "99".
            if (sb.length() > lastStart) {
                sb.setSpan(what, lastStart, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public SpannableStringBuilder build() {
            return sb;
        }

        public SpannableStringBuilder create() {
            return sb;
        }
    }
}
