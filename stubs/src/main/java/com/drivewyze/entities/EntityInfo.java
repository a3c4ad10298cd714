// Stand-in for the Drivewyze SDK com.drivewyze.entities.EntityInfo: who drives which vehicle, with the credential.
package com.drivewyze.entities;

public class EntityInfo {
    private CredentialEntity credential;
    private VehicleEntity vehicle;
    private DriverEntity driver;

    public CredentialEntity getCredential() { return credential; }
    public void setCredential(CredentialEntity credential) { this.credential = credential; }
    public VehicleEntity getVehicle() { return vehicle; }
    public void setVehicle(VehicleEntity vehicle) { this.vehicle = vehicle; }
    public DriverEntity getDriver() { return driver; }
    public void setDriver(DriverEntity driver) { this.driver = driver; }
}
