// Stand-in for com.igexin.sdk.message.GTCmdMessage (not served): the app only receives it and reads nothing.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
