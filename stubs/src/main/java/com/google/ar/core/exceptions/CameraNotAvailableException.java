// Stand-in for ARCore com.google.ar.core.exceptions.CameraNotAvailableException: the camera could not be opened.
package com.google.ar.core.exceptions;

public class CameraNotAvailableException extends Exception {
}
