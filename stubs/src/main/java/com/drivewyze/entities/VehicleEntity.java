// Stand-in for com.drivewyze.entities.VehicleEntity (TODO)
package com.drivewyze.entities;

public class VehicleEntity {
}
