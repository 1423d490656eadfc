// Stand-in for braneno.codeview.CodeView: shows source code in a monospace, unwrapped text that scrolls
// sideways, coloured by the current CodeViewTheme: comments, string literals, numbers and the keywords common
// to C-like languages, Python and SQL (Code.Language.AUTO is the only language).
package braneno.codeview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodeView extends HorizontalScrollView {
    private static final Pattern TOKENS = Pattern.compile(
            "(//[^\\n]*|#[^\\n]*|/\\*[\\s\\S]*?\\*/|--[^\\n]*)"              // 1 comments
                    + "|(\"(?:\\\\.|[^\"\\\\\\n])*\"|'(?:\\\\.|[^'\\\\\\n])*')" // 2 strings
                    + "|\\b(\\d+(?:\\.\\d+)?[fFlLdD]?|0x[0-9a-fA-F]+)\\b"       // 3 numbers
                    + "|\\b(abstract|and|as|async|await|bool|boolean|break|byte|case|catch|char|class|const|continue"
                    + "|def|default|del|do|double|elif|else|enum|except|extends|false|final|finally|float|for|from"
                    + "|fun|function|if|implements|import|in|include|instanceof|int|interface|is|lambda|let|long"
                    + "|namespace|new|none|not|null|nil|or|override|package|pass|private|protected|public|raise"
                    + "|return|select|short|static|string|struct|super|switch|this|throw|throws|true|try|typeof"
                    + "|using|val|var|void|while|with|yield|None|True|False|SELECT|FROM|WHERE|INSERT|UPDATE"
                    + "|DELETE|JOIN|ORDER|GROUP|BY)\\b");                       // 4 keywords

    private final TextView textView;
    private CodeViewTheme theme = CodeViewTheme.DEFAULT;
    private Code code = new Code("");

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setTypeface(Typeface.MONOSPACE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        textView.setHorizontallyScrolling(true);
        textView.setTextIsSelectable(true);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setFillViewport(true);
        apply();
    }

    /** Sets the colours and repaints the shown code. */
    public CodeView setTheme(CodeViewTheme theme) {
        this.theme = theme == null ? CodeViewTheme.DEFAULT : theme;
        apply();
        return this;
    }

    public CodeViewTheme getTheme() {
        return theme;
    }

    /** Shows the given source text. */
    public CodeView showCode(String code) {
        return showCode(new Code(code));
    }

    public CodeView showCode(Code code) {
        this.code = code == null ? new Code("") : code;
        apply();
        return this;
    }

    public Code getCode() {
        return code;
    }

    private void apply() {
        setBackgroundColor(theme.background);
        textView.setTextColor(theme.text);
        String source = code.getCode() == null ? "" : code.getCode();
        SpannableStringBuilder text = new SpannableStringBuilder(source);
        Matcher m = TOKENS.matcher(source);
        while (m.find()) {
            int color = m.group(1) != null ? theme.comment
                    : m.group(2) != null ? theme.string
                    : m.group(3) != null ? theme.number : theme.keyword;
            text.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
