/*
 * Carries one nullable integer status that stays null until it is assigned.
 */
package com.selnerex.config.tool

class NewPeopleEvent {
    var status: Int? = null

}
