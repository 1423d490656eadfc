// Stand-in for ADAL's UserInfo (com.microsoft.aad.adal): who signed in.
package com.microsoft.aad.adal;

public class UserInfo {

    private final String userId;
    private final String displayableId;
    private final String givenName;
    private final String familyName;

    public UserInfo(String userId, String displayableId, String givenName, String familyName) {
        this.userId = userId;
        this.displayableId = displayableId;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    /** The account's object id. */
    public String getUserId() {
        return userId;
    }

    /** The sign-in name, an email. */
    public String getDisplayableId() {
        return displayableId;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }
}
