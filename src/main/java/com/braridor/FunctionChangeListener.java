package com.braridor;

public interface FunctionChangeListener {
    void onFunctionChanged(FunctionMode mode);
}
