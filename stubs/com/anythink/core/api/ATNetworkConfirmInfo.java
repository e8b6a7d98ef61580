// Stand-in for the ad SDK's download confirmation info: empty.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
