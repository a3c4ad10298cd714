// Stand-in for com.drivewyze.entities.DriverEntity (TODO)
package com.drivewyze.entities;

public class DriverEntity {
}
