/*
 * Declares a singleton object with no members and no body.
 */
package com.seltevex.recruit.app.actions.actionresolver

object MenuOptionItemActionHelper
