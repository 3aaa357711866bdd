/*
 * Builds the seven weekday entries used for picking days, each with an ID, a name and a selection
 * flag.
 */
package com.talralor.models

class AvailableDaysModel {
    var id: Int = 0
    /**
     * Placeholder name for an instance made directly; getAllDays overwrites it on every entry it
     * builds.
     */
    var name: String = "M"
    var isSelected: Boolean = false

    companion object {
        /**
         * Returns a new mutable list on each call, ordered Monday (ID 1) to Sunday (ID 7), so
         * toggling isSelected in one list leaves other lists untouched.
         */
        fun getAllDays(): MutableList<AvailableDaysModel> {
            val calendarDays = mutableListOf<AvailableDaysModel>()

            calendarDays.add(AvailableDaysModel().apply {
                // Every day starts unselected.
                id = 1;name = "Monday";isSelected = false
            })
            calendarDays.add(AvailableDaysModel().apply {
                id = 2;name = "Tuesday";isSelected = false
            })
            calendarDays.add(AvailableDaysModel().apply {
                id = 3;name = "Wednesday";isSelected = false
            })
            calendarDays.add(AvailableDaysModel().apply {
                id = 4;name = "Thursday";isSelected = false
            })
            calendarDays.add(AvailableDaysModel().apply {
                id = 5;name = "Friday";isSelected = false
            })
            calendarDays.add(AvailableDaysModel().apply {
                id = 6;name = "Saturday";isSelected = false
            })
            calendarDays.add(AvailableDaysModel().apply {
                id = 7;name = "Sunday";isSelected = false
            })
            return calendarDays
        }
    }
}
