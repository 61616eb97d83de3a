// Stand-in for the Facebook SDK's GraphRequest: the Graph API is not reachable here (and there is never a signed-in user), so executeAsync sends nothing and no callback is answered.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, null, null);
    }

    /**
     * The parameters are dropped, unlike the SDK, which keeps them for the request.
     */
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
    }
}
