package com.ak41.mp3playerx.base
