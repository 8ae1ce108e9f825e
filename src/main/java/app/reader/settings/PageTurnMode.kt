/*
 * The page-turn styles a reader setting can choose among.
 */
package app.reader.settings

enum class PageTurnMode {
  SIMULATION, COVER, SLIDE, NONE, SCROLL
}
