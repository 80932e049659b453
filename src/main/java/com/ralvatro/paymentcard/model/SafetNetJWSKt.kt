package com.ralvatro.paymentcard.model
