package com.ralvatro.paymentcard.card
