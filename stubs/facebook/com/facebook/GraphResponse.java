// Stand-in for the Facebook SDK's GraphResponse: the answer type of Graph request callbacks (the stand-in never gets an answer).
package com.facebook;

public class GraphResponse {

    private GraphResponse() {
    }
}
