package braneno.codeview;

/**
 * Class representing code to be displayed by CodeView
 */
public class Code {
    /**
     * All available languages
     */
    public enum Language {
        /**
         * AUTO is the only constant, so language is AUTO unless it is set to null.
         */
        AUTO
    }

    public String code;
    public Language language;

    /**
     * Basic constructor which automatically chooses language
     * @param code Source code to be highlighted
     */
    public Code(String code) {
        // Defaults to AUTO, the only value a caller could otherwise pass.
        this(code, Language.AUTO);
    }

    /**
     * @param code Source code to be highlighted
     * @param language Language enum representing given code
     */
    public Code(String code, Language language) {
        // Neither argument is checked, so code and language may be null. The fields are public, so
        // the setters are not the only way to change them.
        this.code = code;
        this.language = language;
    }

    /**
     * @return Assigned source code
     */
    public String getCode() {
        return code;
    }

    /**
     * @return Assigned language
     */
    public Language getLanguage() {
        return language;
    }

    /**
     * @param code Source code to be highlighted
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param language Language enum representing given code
     */
    public void setLanguage(Language language) {
        this.language = language;
    }
}
