package com.melratix.snackonscreenprank;

class Placeholder {
}
