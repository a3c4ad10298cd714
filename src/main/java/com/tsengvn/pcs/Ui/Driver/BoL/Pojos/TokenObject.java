package com.tsengvn.pcs.ui.Driver.BoL.Pojos;

/**
 * The bill of lading server's token reply; only the bearer token is read.
 */
public class TokenObject {
    public String access_token;
}
