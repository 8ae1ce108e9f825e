/*
 * Load outcomes: success, in progress, network error or book error.
 */
package app.reader.settings

enum class LoadState {
  SUCCESSFUL, LOADING, NET_ERROR, BOOK_ERROR
}
