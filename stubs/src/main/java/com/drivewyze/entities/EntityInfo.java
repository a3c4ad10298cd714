// Stand-in for com.drivewyze.entities.EntityInfo (TODO)
package com.drivewyze.entities;

public class EntityInfo {
}
