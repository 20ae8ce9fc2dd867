package com.ixrolor.enjoyhealth;

public final class R {
}
