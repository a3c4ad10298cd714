// Stand-in for the Drivewyze SDK com.drivewyze.entities.CredentialEntity: the credential part of the entity info.
package com.drivewyze.entities;

public class CredentialEntity {
    private String id, token;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
