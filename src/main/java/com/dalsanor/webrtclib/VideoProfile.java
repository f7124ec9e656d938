/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalsanor.webrtclib;

public class VideoProfile {}
