// Stand-in for ADAL's PromptBehavior (com.microsoft.aad.adal): when to show the sign-in prompt.
package com.microsoft.aad.adal;

public enum PromptBehavior {
    /** Prompt only when no cached token can be used. */
    Auto,
    /** Always prompt. */
    Always
}
