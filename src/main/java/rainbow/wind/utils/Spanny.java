/*
 * SpannableStringBuilder subclass for building styled text by chaining appends. Each append
 * overload adds text and covers only that new range with the given spans, using the flag from
 * setFlag, which is exclusive-exclusive by default. findAndSpan styles every later occurrence of a
 * piece of text, while spanText returns a SpannableString spanned end to end, always
 * exclusive-exclusive.
 */
package rainbow.wind.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * 富文本快速构建器
 */
public class Spanny extends SpannableStringBuilder {

    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text) {
        super(text);
    }

    public Spanny(CharSequence text, Object what) {
        super(text);
        setSpan(what, 0, text.length());
    }

    public Spanny(CharSequence text, Object... whats) {
        super(text);
        for (Object what : whats) {
            setSpan(what, 0, length());
        }
    }

    public Spanny append(CharSequence text, Object... whats) {
        append(text);
        for (Object what : whats) {
            // The new text sits at the end, so its range starts at length() minus its length: "ab"
            // plus "cd" spans 2 to 4.
            setSpan(what, length() - text.length(), length());
        }
        return this;
    }

    public Spanny append(CharSequence text, Object what) {
        append(text);
        setSpan(what, length() - text.length(), length());
        return this;
    }

    // 特殊支持 ImageSpan
    public Spanny append(CharSequence text, ImageSpan what) {
        // A leading dot becomes the character the ImageSpan covers, so only that first character
        // is spanned and the text after it stays plain.
        text = "." + text;
        append(text);
        setSpan(what,  length() - text.length(), length() - text.length() + 1 );
        return this;
    }
    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    @Deprecated
    public Spanny appendText(CharSequence text) {
        this.append(text);
        return this;
    }

    private int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

    /**
     * 配置生效
     * @param flag
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    private void setSpan(Object span, int start, int end) {
        setSpan(span, start, end, this.flag);
    }

    /**
     * 寻找text 并在 index处设置 样式
     * @param regex
     * @param getSpan
     * @return
     */
    public Spanny findAndSpan(CharSequence regex, GetSpan getSpan) {
        int index = 0;
        while (index != -1) {
            // Matches as plain text with indexOf, not as a regular expression; the search resumes
            // past each match, so "aaaa" with "aa" spans 0–2 and 2–4.
            index = this.toString().indexOf(regex.toString(), index);
            if (index != -1) {
                // getSpan is called once per match because one span object can mark only one
                // range.
                setSpan(getSpan.getSpan(), index, index + regex.length());
                index += regex.length();
            }
        }
        return this;
    }

    public interface GetSpan {
        Object getSpan();
    }



    public static SpannableString spanText(CharSequence text, Object... whats) {
        SpannableString ss = new SpannableString(text);
        for (Object what : whats) {
            ss.setSpan(what, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static SpannableString spanText(CharSequence text, Object what) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(what, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
