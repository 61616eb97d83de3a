// Stand-in for the Facebook SDK's FacebookException: the error type of FacebookCallback.onError (the stand-in never raises one).
package com.facebook;

public class FacebookException extends RuntimeException {
}
