/*
 * Base for response handlers. HttpAsyncTask calls setResult with the raw response string and then
 * execute, which subclasses override to parse that string.
 */
package com.velmenia.hemainew.command;

public abstract class Command {

    String result;

    public void execute(){

    }

    public void setResult(String result){
        this.result = result;

    }

}
