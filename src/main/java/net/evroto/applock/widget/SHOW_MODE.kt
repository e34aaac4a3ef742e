/*
 * Lists the panels that VerifyQuestionView can show through showMode.
 */
package net.evroto.applock.widget

enum class SHOW_MODE {
    TEXT,DATE,SUCCESS,FAIL
}
