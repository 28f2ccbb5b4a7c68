package io.cess.core.video;

/**
 * Codes of the user's actions on a video player; codes from 101 up belong to UserActionStandard.
 */
public interface UserAction {
}
