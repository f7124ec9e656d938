/*
 * Fluent base for builders of a BaseProgress: the self type H lets showText return the concrete
 * builder for chaining, and a subclass must assign progress before any setter runs, since showText
 * dereferences it.
 */
package com.dorlarix.basic.view.progress.base;

public abstract class BaseBuilder<T extends BaseProgress,H extends BaseBuilder> {
    protected T progress;
    public T getProgress(){
        return this.progress;
    }
    //是否显示文本
    public H showText(boolean shouldShow){
        progress.setShowText(shouldShow);
        return (H)this;
    }
}
