/*
 * Declares no methods; each Route holds one as its handler.
 */
package com.pridador.wukong.soa.handlers;

public interface MessageHandler {
}
