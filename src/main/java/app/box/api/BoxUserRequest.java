/*
 * Builds a request for the current user's record, choosing the API host by kind; kind 1 prefers
 * the session's base_domain property.
 */
package app.box.api;

import androidx.appcompat.app.s_2;

import requests.UserInfoRequest;

import models.PropertyMap;
import models.Session;
import models.User;

public final class BoxUserRequest extends s_2 {
    public final int kind;

    public BoxUserRequest(Session session, int i) {
        super(session);
        this.kind = i;
        // Only kind 1 presets field b to the default Box API host; other kinds leave it as the
        // superclass set it.
        switch (i) {
            case 1:
                this.b = "https://api.box.com";
                return;
            default:
                return;
        }
    }

    @Override // androidx.appcompat.app.s_2
    public String c() {
        switch (this.kind) {
            case 1:
                Session parent = (Session) this.a;
                if (parent != null) {
                    PropertyMap config = parent.properties;
                    if (config != null && config.getString("base_domain") != null) {
                        return text.StringFormatter.concat("https://api.", parent.properties.getString("base_domain"));
                    }
                }
                return super.c();
            default:
                return super.c();
        }
    }

    public UserInfoRequest buildUserInfoRequest() {
        // The path is appended in two steps, giving the host from c() followed by "/users/me".
        UserInfoRequest request = new UserInfoRequest(User.class, text.StringFormatter.append(text.StringFormatter.append(c(), "/users"), "/me"), (Session) this.a, 2);
        request.requestMethod = 1;
        request.contentType = 1;
        return request;
    }
}
