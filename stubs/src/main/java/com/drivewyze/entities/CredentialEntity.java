// Stand-in for com.drivewyze.entities.CredentialEntity (TODO)
package com.drivewyze.entities;

public class CredentialEntity {
}
