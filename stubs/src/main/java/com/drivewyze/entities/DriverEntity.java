// Stand-in for the Drivewyze SDK com.drivewyze.entities.DriverEntity: the driver part of the entity info handed to the SDK.
package com.drivewyze.entities;

public class DriverEntity {
    private String id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
