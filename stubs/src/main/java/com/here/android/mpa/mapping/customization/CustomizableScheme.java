// Stand-in for HERE SDK com.here.android.mpa.mapping.customization.CustomizableScheme: a named map scheme.
package com.here.android.mpa.mapping.customization;

public class CustomizableScheme {
    private final String name;

    public CustomizableScheme(String name) { this.name = name; }

    public String getName() { return name; }
}
