// Stand-in for com.google.ar.core.exceptions.CameraNotAvailableException (TODO)
package com.google.ar.core.exceptions;

public class CameraNotAvailableException {
}
