// Stand-in for the AppLovin SDK's configuration, handed to the init callback; nothing reads it.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
