package com.client.ytkorean.netschool.event;

/**
 * The user's contract was signed: the contract state is read again.
 */
public class RefreshContractsEvent {
}
