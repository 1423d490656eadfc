// Stand-in for the themes of braneno.codeview (braneno.codeview.CodeViewTheme): the colours CodeView paints
// the background, plain text, keywords, strings, comments and numbers with.
package braneno.codeview;

public enum CodeViewTheme {
    DEFAULT(0xFFFFFFFF, 0xFF24292E, 0xFFD73A49, 0xFF032F62, 0xFF6A737D, 0xFF005CC5),
    DARKULA(0xFF2B2B2B, 0xFFA9B7C6, 0xFFCC7832, 0xFF6A8759, 0xFF808080, 0xFF6897BB);

    public final int background;
    public final int text;
    public final int keyword;
    public final int string;
    public final int comment;
    public final int number;

    CodeViewTheme(int background, int text, int keyword, int string, int comment, int number) {
        this.background = background;
        this.text = text;
        this.keyword = keyword;
        this.string = string;
        this.comment = comment;
        this.number = number;
    }
}
