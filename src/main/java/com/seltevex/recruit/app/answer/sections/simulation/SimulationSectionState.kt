/*
 * Holds the simulation section's loading flag, false by default and mutable.
 */
package com.seltevex.recruit.app.answer.sections.simulation

data class SimulationSectionState(var loading: Boolean = false)
