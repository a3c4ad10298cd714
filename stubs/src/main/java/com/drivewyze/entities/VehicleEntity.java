// Stand-in for the Drivewyze SDK com.drivewyze.entities.VehicleEntity: the vehicle part of the entity info handed to the SDK.
package com.drivewyze.entities;

public class VehicleEntity {
    private String id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
