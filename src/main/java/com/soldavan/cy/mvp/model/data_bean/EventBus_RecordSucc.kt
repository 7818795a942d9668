/*
 * Immutable value pairing a video URL string with a video ID string.
 */
package com.soldavan.cy.mvp.model.data_bean

data class EventBus_RecordSucc(val videoUrl: String, val videoID: String) {
}
