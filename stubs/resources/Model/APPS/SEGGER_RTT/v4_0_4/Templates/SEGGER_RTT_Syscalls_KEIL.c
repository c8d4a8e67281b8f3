/* Stand-in for the RTT library's KEIL system calls SEGGER_RTT_Syscalls_KEIL.c, target-side C that no registry here serves. */
