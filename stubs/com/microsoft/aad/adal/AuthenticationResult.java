// Stand-in for ADAL's AuthenticationResult (com.microsoft.aad.adal): the token acquireToken
// returns, with the signed-in user (null when the sign-in gave no account).
package com.microsoft.aad.adal;

public class AuthenticationResult {

    private final String accessToken;
    private final UserInfo userInfo;
    private final String tenantId;

    public AuthenticationResult(String accessToken, UserInfo userInfo, String tenantId) {
        this.accessToken = accessToken;
        this.userInfo = userInfo;
        this.tenantId = tenantId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getTenantId() {
        return tenantId;
    }
}
