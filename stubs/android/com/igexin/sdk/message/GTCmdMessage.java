// Stand-in for the GeTui push SDK's command result (no command is ever sent here).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
