/*
 * Empty state type; it only fills the answer view model's type parameter.
 */
package com.seltevex.recruit.app.answer.sections.simulation.answer

class SimulationAnswerState
