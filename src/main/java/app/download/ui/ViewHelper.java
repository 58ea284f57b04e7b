/*
 * Stateless static helpers used by the row adapters for arithmetic, string building, image loading
 * and text styling.
 */
package app.download.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.GlideRequestBuilder;
import app.helper.ResourceHelper;

public abstract class ViewHelper {
    /**
     * Returns {@code (current - desired) * step + baseValue}.
     */
    public static float lerp(float current, float desired, float step, float baseValue) {
        // Example: lerp(5, 3, 0.5f, 1) gives (5 - 3) * 0.5 + 1 = 2.
        return (current - desired) * step + baseValue;
    }

    /**
     * 连接两个字符串
     * @param first 前缀
     * @param second 后缀
     * @return 拼接后的字符串
     */
    public static String concatPair(String first, String second) {
        // Uses string concatenation, so a null argument becomes the text "null" instead of
        // throwing.
        return first + second;
    }

    /**
     * 连接三个字符串
     */
    public static String concatTriple(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * 构建 prefix + value + suffix 的 StringBuilder
     */
    public static StringBuilder buildLabel(long value, String prefix, String suffix) {
        // new StringBuilder(prefix) throws NullPointerException for a null prefix; prefix "(",
        // value 3 and suffix ")" build "(3)".
        return new StringBuilder(prefix)
                .append(value)
                .append(suffix);
    }

    /**
     * 加载图片到指定视图
     *
     * @param builder Glide请求构建器
     * @param view 要设置的视图
     */
    public static void loadImageInto(GlideRequestBuilder builder, ImageView view) {
        // Adds only the cross-fade; any transforms or placeholder must already be on the builder.
        builder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
               .into(view);
    }

    /**
     * Fetches the background through the given helper, then sets text color and background on the
     * view.
     */
    public static void applyTextStyle(ResourceHelper resourceHolder, int bgResId, TextView view, int textColor) {
        Drawable bgDrawable = resourceHolder.getDrawable(bgResId);
        view.setTextColor(textColor);
        view.setBackground(bgDrawable);
    }

    /**
     * Appends in argument order; StringBuilder writes a null string as "null".
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * 使用 StringBuilder 连接两个字符串
     */
    public static String concatStrings(String first, String second) {
        // Unlike concatPair, a null first argument throws NullPointerException from the
        // StringBuilder constructor.
        return new StringBuilder(first)
                .append(second)
                .toString();
    }
}
