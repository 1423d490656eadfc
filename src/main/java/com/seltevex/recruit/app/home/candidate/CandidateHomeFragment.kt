/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.seltevex.recruit.app.home.candidate

class CandidateHomeFragment {

}
